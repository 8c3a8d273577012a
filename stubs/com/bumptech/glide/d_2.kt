// Stand-in for the registrant of the app's Flutter plugins; the project names none.
package com.bumptech.glide

import engine.FlutterEngine

object d_2 {
  fun A(engine: FlutterEngine) {}
}
