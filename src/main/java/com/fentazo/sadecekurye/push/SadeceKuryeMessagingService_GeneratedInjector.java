/*
 * Hilt entry point installed in the service component; its one method fills the dependencies of a
 * SadeceKuryeMessagingService, and the Hilt base class calls it from inject().
 */
package com.fentazo.sadecekurye.push;

@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ServiceComponent.class})
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.fentazo.sadecekurye.push.SadeceKuryeMessagingService.class)
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface SadeceKuryeMessagingService_GeneratedInjector {
    
    public abstract void injectSadeceKuryeMessagingService(com.fentazo.sadecekurye.push.SadeceKuryeMessagingService sadeceKuryeMessagingService);
}
