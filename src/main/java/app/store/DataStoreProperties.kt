package app.store

import android.app.Application
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore named "datastore", reached from the application.
 */
val Application.dataStore by preferencesDataStore("datastore")
