/*
 * Wraps an Android Bundle that carries one key-value message: a key, an operation code, a single
 * value and a type code naming which setter wrote that value. Setters return this so calls chain,
 * and the static factories start from an empty Bundle and set the key and operation code. Every
 * typed value shares the one "key_value" slot, so a reader should check getValueType before
 * choosing a getter. String sets travel as an ArrayList and come back as a HashSet.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.bundleipc;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 专门用于 key-value 键值对操作的 Bundle.
 */
class KeyValueBundle {
    static final int OP_ONE = 1;
    static final int OP_TWO = 2;
    static final int OP_THREE = 3;
    static final int OP_FOUR = 4;
    static final int OP_FIVE = 5;
    static final int OP_SIX = 6;

    /**
     * Value type codes written by the set*Value methods; getValueType returns 0 when none was
     * written, which matches no code here.
     */
    static final int TYPE_STRING = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_LONG = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;
    static final int TYPE_STRING_SET = 6;

    static final String KEY_KEY = "key_key";
    static final String KEY_OP_TYPE = "key_op_type";
    static final String KEY_VALUE = "key_value";
    static final String KEY_VALUE_TYPE = "key_value_type";

    /**
     * The constructor taking a Bundle keeps the caller's object itself, so writes through this
     * wrapper show up in that Bundle.
     */
    @NonNull
    private Bundle bundle;

    private KeyValueBundle() {
        bundle = new Bundle();
    }

    public KeyValueBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    public String getKey() {
        return bundle.getString(KEY_KEY, null);
    }

    public KeyValueBundle setKey(String key) {
        bundle.putString(KEY_KEY, key);
        return this;
    }

    public int getValueType() {
        return bundle.getInt(KEY_VALUE_TYPE, 0);
    }

    public KeyValueBundle setValueType(int valueType) {
        bundle.putInt(KEY_VALUE_TYPE, valueType);
        return this;
    }

    public int getOpType() {
        return bundle.getInt(KEY_OP_TYPE, 0);
    }

    public KeyValueBundle setOpType(int opType) {
        bundle.putInt(KEY_OP_TYPE, opType);
        return this;
    }

    /**
     * Each set*Value writes the type code and then the value under the same key, so a later setter
     * replaces an earlier value of any type.
     */
    public String getStringValue(String defaultValue) {
        return this.bundle.getString(KEY_VALUE, defaultValue);
    }

    public KeyValueBundle setStringValue(String value) {
        this.bundle.putInt(KEY_VALUE_TYPE, TYPE_STRING);
        this.bundle.putString(KEY_VALUE, value);
        return this;
    }

    /**
     * If the slot holds another type, such as a long, Bundle.getInt returns the default rather
     * than converting.
     */
    public int getIntValue(int defaultValue) {
        return this.bundle.getInt(KEY_VALUE, defaultValue);
    }

    public KeyValueBundle setIntValue(int value) {
        this.bundle.putInt(KEY_VALUE_TYPE, TYPE_INT);
        this.bundle.putInt(KEY_VALUE, value);
        return this;
    }

    public long getLongValue(long defaultValue) {
        return this.bundle.getLong(KEY_VALUE, defaultValue);
    }

    public KeyValueBundle setLongValue(long value) {
        this.bundle.putInt(KEY_VALUE_TYPE, TYPE_LONG);
        this.bundle.putLong(KEY_VALUE, value);
        return this;
    }

    public float getFloatValue(float defaultValue) {
        return this.bundle.getFloat(KEY_VALUE, defaultValue);
    }

    public KeyValueBundle setFloatValue(float f) {
        this.bundle.putInt(KEY_VALUE_TYPE, TYPE_FLOAT);
        this.bundle.putFloat(KEY_VALUE, f);
        return this;
    }

    public boolean getBooleanValue(boolean defaultValue) {
        return this.bundle.getBoolean(KEY_VALUE, defaultValue);
    }

    public KeyValueBundle setBooleanValue(boolean value) {
        this.bundle.putInt(KEY_VALUE_TYPE, TYPE_BOOLEAN);
        this.bundle.putBoolean(KEY_VALUE, value);
        return this;
    }

    /**
     * Returns null when nothing is stored; otherwise a new HashSet, so changing it leaves the
     * Bundle unchanged.
     */
    public Set<String> getStringSetValue() {
        ArrayList<String> arrayList = this.bundle.getStringArrayList(KEY_VALUE);
        return arrayList == null ? null : new HashSet<>(arrayList);
    }

    /**
     * Hands out the wrapped Bundle itself, not a copy.
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * A null set still records TYPE_STRING_SET but stores a null list, so getStringSetValue
     * returns null.
     */
    public KeyValueBundle setStringSetValue(Set<String> set) {
        this.bundle.putInt(KEY_VALUE_TYPE, TYPE_STRING_SET);
        this.bundle.putStringArrayList(KEY_VALUE, set == null ? null : new ArrayList<>(set));
        return this;
    }

    static KeyValueBundle createOpOne(String key) {
        return new KeyValueBundle()
                .setKey(key)
                .setOpType(OP_ONE);
    }

    static KeyValueBundle createOpTwo(String key) {
        return new KeyValueBundle()
                .setKey(key)
                .setOpType(OP_TWO);
    }

    static KeyValueBundle createOpFour(String key) {
        return new KeyValueBundle()
                .setKey(key)
                .setOpType(OP_FOUR);
    }

    /**
     * No key is set, so getKey on the result returns null.
     */
    static KeyValueBundle createOpThree() {
        return new KeyValueBundle()
                .setOpType(OP_THREE);
    }
}
