// Stand-in for Flutter's messenger between native code and Dart.
package messaging

import channels.MessageHandler

interface BinaryMessenger {
  fun send(channel: String, method: String, arguments: Any?)

  fun setMessageHandler(channel: String, handler: MessageHandler)
}
