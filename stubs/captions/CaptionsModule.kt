// Stand-in for JW Player's captions module: it keeps the locale it is given.
package captions

import java.util.Locale

class CaptionsController {
  var captionsLocale: Locale? = null

  fun setLocale(locale: Locale) {
    captionsLocale = locale
  }
}

class CaptionsModule {
  val captionsController = CaptionsController()
}
