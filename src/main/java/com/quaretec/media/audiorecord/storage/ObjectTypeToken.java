/*
 * A Gson type token for plain Object that also keeps a PrefStore.
 */
package com.quaretec.media.audiorecord.storage;

import com.google.gson.reflect.TypeToken;

final class ObjectTypeToken extends TypeToken<Object> {
    final PrefStore store;

    ObjectTypeToken(PrefStore store) {
        this.store = store;
    }
}
