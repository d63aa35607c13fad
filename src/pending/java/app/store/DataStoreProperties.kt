package app.store

import N2.f_2
import android.app.Application

/**
 * DataStore named "datastore", reached from the application.
 */
val Application.dataStore by f_2.x("datastore", null, 14)
