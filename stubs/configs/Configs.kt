// Stand-in for JW Player's controls and media configs.
package configs

class ControlsConfig(builder: ControlsConfig? = null) {
  var allShown: Boolean = builder?.allShown ?: true

  fun showAllControls() {
    allShown = true
  }

  fun hideAllControls() {
    allShown = false
  }
}

class MediaConfig(val mute: Boolean, val file: String?, val controls: ControlsConfig?, val autostart: Boolean)

class MediaConfigBuilder {
  var mute = false
  var file: String? = null
  var controls: ControlsConfig? = null
  var autostart = false

  fun build() = MediaConfig(mute, file, controls, autostart)
}
