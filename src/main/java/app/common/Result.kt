/*
 * Sealed outcome type: Success sets code 1 and its data, while Error sets code 2 and null data.
 */
package app.common

sealed class Result<T>(val code: Int, val data: T?) {
    data class Success<T>(val _data:T):Result<T>(data=_data, code = 1)
    data class Error(val exception:String):Result<Nothing>(code = 2, data=null)
}
