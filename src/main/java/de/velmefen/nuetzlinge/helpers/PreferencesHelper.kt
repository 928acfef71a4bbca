/*
 * Stores app settings in the default SharedPreferences. Each Int key is a string resource id that
 * context.getString turns into the preference name. Every write opens an editor, sets or removes
 * one entry and calls apply, which updates memory at once and writes to disk in the background.
 * Getters fall back to zero, an empty string or the caller's default when a key is absent. The two
 * crash-reporting flags are properties built on the boolean getter and setter.
 */
package de.velmefen.nuetzlinge.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import de.velmefen.nuetzlinge.R

class PreferencesHelper(
    private val context: Context
) : IPreferencesHelper {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val TAG = "PreferencesHelper"
    }

    override var isCrashlyticsEnabled: Boolean
        get() = getBoolean(R.string.PREFERENCE_KEY_CRASHLYTICS_ENABLED, false)
        set(flag) = put(R.string.PREFERENCE_KEY_CRASHLYTICS_ENABLED, flag)

    override var isCrashlyticsAsked: Boolean
        get() = getBoolean(R.string.PREFERENCE_KEY_CRASHLYTICS_ASKED, false)
        set(flag) = put(R.string.PREFERENCE_KEY_CRASHLYTICS_ASKED, flag)

    /**
     * Reads a float stored as text. A missing key yields the default as text, so 1.5f becomes
     * "1.5" and parses back to 1.5. A stored string that is not a number makes toFloat throw.
     */
    private fun getStringAsFloat(key: Int, defaultvalue: Float): Float {
        return sharedPreferences.getString(
            context.getString(key),
            "" + defaultvalue
        )?.toFloat() ?: 0.0f
    }

    override fun put(key: Int, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(context.getString(key), value)
        editor.apply()
    }

    override fun put(key: Int, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(context.getString(key), value)
        editor.apply()
    }

    override fun delete(key: Int) {
        val editor = sharedPreferences.edit()
        editor.remove(context.getString(key))
        editor.apply()
    }

    override fun put(key: Int, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(context.getString(key), value)
        editor.apply()
    }

    override fun put(key: Int, value: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(context.getString(key), value)
        editor.apply()
    }

    override fun put(key: Int, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(context.getString(key), value)
        editor.apply()
    }

    /**
     * Each getter throws ClassCastException if the key holds another type, for example getInt on a
     * key written by put(key, Long).
     */
    override fun getInt(key: Int): Int {
        return sharedPreferences.getInt(context.getString(key), 0)
    }

    override fun getString(key: Int): String {
        return sharedPreferences.getString(context.getString(key), "") ?: ""
    }

    override fun getLong(key: Int): Long {
        return sharedPreferences.getLong(context.getString(key), 0)
    }

    override fun getFloat(key: Int): Float {
        return sharedPreferences.getFloat(context.getString(key), 0f)
    }

    override fun getBoolean(key: Int, defecto: Boolean): Boolean {
        return sharedPreferences.getBoolean(context.getString(key), defecto)
    }

    /**
     * Removes every entry in the default preferences file, the crash-reporting flags included.
     */
    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
