/*
 * Gson deserializer that turns an empty JSON string into null and passes every other element back
 * to the context, which deserializes it as the requested type.
 */
package com.obrito.playdance.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {
    /**
     * Private, so only code inside this class can create an instance.
     */
    private EmptyStringAsNullTypeAdapter() {
    }

    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isString() && primitive.getAsString().isEmpty()) {
                return null;
            }
        }
        return context.deserialize(json,type);
    }
}
