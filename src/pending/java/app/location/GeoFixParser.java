/*
 * Contract that builds a GeoFix from a provider value and a JSON object, possibly throwing
 * JSONException.
 */
package app.location;

import X4.z_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface GeoFixParser
{
    GeoFix parse(final z_2 provider, final JSONObject json) throws JSONException;
}
