package com.fentazo.sadecekurye;

@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ActivityComponent.class})
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.fentazo.sadecekurye.MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface MainActivity_GeneratedInjector {
    
    // The cast in Hilt_MainActivity.inject() requires the activity component to implement this
    // interface.
    public abstract void injectMainActivity(com.fentazo.sadecekurye.MainActivity mainActivity);
}
