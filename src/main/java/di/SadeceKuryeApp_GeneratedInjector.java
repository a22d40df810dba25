package di;

@dagger.hilt.InstallIn(value = {dagger.hilt.components.SingletonComponent.class})
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.fentazo.sadecekurye.SadeceKuryeApp.class)
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface SadeceKuryeApp_GeneratedInjector {
    
    // The cast in SadeceKuryeApp.injectComponent() requires the singleton component to implement
    // this interface.
    public abstract void injectSadeceKuryeApp(com.fentazo.sadecekurye.SadeceKuryeApp sadeceKuryeApp);
}
