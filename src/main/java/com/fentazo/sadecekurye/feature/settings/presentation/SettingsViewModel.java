package com.fentazo.sadecekurye.feature.settings.presentation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowKt;

import settings.ui.SettingsState;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class SettingsViewModel extends ViewModel {
    /**
     * Starts with fixed values true, "tr" and "1.0.0". appConfigFlow wraps this same state for
     * read-only access.
     */
    public final MutableStateFlow appConfigState = StateFlowKt.mutableStateFlow(new SettingsState(true, "tr", "1.0.0"));
    
    public final ReadOnlyStateFlow appConfigFlow = new ReadOnlyStateFlow(appConfigState);
}
