package com.elderex.indoorlocation;

import java.util.LinkedHashMap;

/**
 * The free-form payload of a point of interest: its fields as text, by name.
 */
public class ElderexPoiPayload {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
}
