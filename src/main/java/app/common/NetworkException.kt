/*
 * IOException whose message is always one fixed Chinese text, never null.
 */
package app.common

import java.io.IOException

class NetworkException : IOException() {
    override val message: String
        get() = "網路連線不穩或伺服器忙碌中，請確認網路狀態或稍後連線!!"
}
