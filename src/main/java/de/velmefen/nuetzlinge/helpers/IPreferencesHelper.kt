/*
 * Declares typed settings storage keyed by Int ids, with put overloads per value type, getters,
 * removal, clearing and two crash-reporting flags.
 */
package de.velmefen.nuetzlinge.helpers

interface IPreferencesHelper {
    var isCrashlyticsEnabled: Boolean
    var isCrashlyticsAsked: Boolean

    fun put(key: Int, value: String)
    fun put(key: Int, value: Long)
    fun delete(key: Int)
    fun put(key: Int, value: Boolean)
    fun put(key: Int, value: Float)
    fun put(key: Int, value: Int)
    fun getInt(key: Int): Int
    fun getString(key: Int): String
    fun getLong(key: Int): Long
    fun getFloat(key: Int): Float
    fun getBoolean(key: Int, defecto: Boolean = false): Boolean
    fun clear()
}
