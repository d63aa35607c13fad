package com.rl.transcribe.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.rl.transcribe.data.api.TranscribeApi
import com.rl.transcribe.data.model.adapter.LocalDateAdapter
import com.rl.transcribe.data.model.adapter.LocalDateTimeAdapter
import com.rl.transcribe.data.model.adapter.OffsetDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// Until the DI graph stands, tests build the data layer's backends here: a preferences DataStore in
// a temp file and TranscribeApi (Retrofit + Moshi as AppComponent.createTranscribeApi builds it)
// against a MockWebServer on loopback.
fun testDataStore(scope: CoroutineScope): DataStore<Preferences> {
    val file = File.createTempFile("datastore", ".preferences_pb").also { it.delete(); it.deleteOnExit() }
    return PreferenceDataStoreFactory.create(scope = scope) { file }
}

fun testApi(server: MockWebServer): TranscribeApi = testApi(server.url("/").toString())

/** TranscribeApi against [baseUrl], e.g. the backend stand-in's (Backend.start()). */
fun testApi(baseUrl: String): TranscribeApi {
    val moshi = Moshi.Builder()
        .add(LocalDateAdapter()).add(LocalDateTimeAdapter()).add(OffsetDateTimeAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
    return Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build().create(TranscribeApi::class.java)
}
