/*
 * Keeps the settings screen state in a MutableStateFlow exposed read-only as appConfigFlow, and
 * mirrors the notifications switch and language into private SharedPreferences. The flow starts
 * with built-in defaults, and the constructor replaces them with any saved values while keeping
 * the default app version. Each setter builds a new SettingsState from the current one with one
 * field changed, publishes it, then writes that field with apply, which saves asynchronously.
 */
package com.fentazo.sadecekurye.feature.settings.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import settings.ui.SettingsState;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class SettingsViewModel extends ViewModel {
    public final MutableStateFlow appConfigState = StateFlowKt.MutableStateFlow(new SettingsState(true, "tr", "1.0.0"));
    
    /**
     * Read-only view for collectors; the state changes only through the constructor and setters.
     */
    public final StateFlow appConfigFlow = FlowKt.asStateFlow(appConfigState);

    /** Where the switch and the language are kept, so that they survive a restart. */
    private final SharedPreferences prefs;

    @Inject
    public SettingsViewModel(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences("sadecekurye.settings", Context.MODE_PRIVATE);
        SettingsState initial = (SettingsState) appConfigState.getValue();
        // Example: with nothing stored, getBoolean yields true and getString yields "tr", so the
        // state equals the defaults; a saved false replaces only the switch.
        appConfigState.setValue(new SettingsState(prefs.getBoolean("notifications_enabled", initial.getNotificationsEnabled()),
                prefs.getString("language", initial.getLanguage()), initial.getAppVersion()));
    }

    /** The notifications switch. */
    public final void setNotificationsEnabled(boolean enabled) {
        SettingsState current = (SettingsState) appConfigState.getValue();
        appConfigState.setValue(new SettingsState(enabled, current.getLanguage(), current.getAppVersion()));
        // The flow is updated before the write, so observers see the change while the save is
        // still pending.
        prefs.edit().putBoolean("notifications_enabled", enabled).apply();
    }

    /** The language picker: a language code such as "tr" or "en". */
    public final void setLanguage(String language) {
        SettingsState current = (SettingsState) appConfigState.getValue();
        appConfigState.setValue(new SettingsState(current.getNotificationsEnabled(), language, current.getAppVersion()));
        prefs.edit().putString("language", language).apply();
    }
}
