// Stand-in for Flutter's named channel between native code and Dart.
package channels

import messaging.BinaryMessenger

fun interface MessageHandler {
  fun onMessage(method: String, arguments: Any?)
}

class MessageChannel(private val messenger: BinaryMessenger, private val name: String) {
  fun setMessageHandler(handler: MessageHandler) = messenger.setMessageHandler(name, handler)

  /**
   * callback is ignored here, unlike Flutter, which replies through it.
   */
  fun invokeMethod(method: String, arguments: Any?, callback: Any?) = messenger.send(name, method, arguments)
}
