// Stand-in for AndroidX's activity with a lifecycle, and for its support action bar.
package activitybase

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.p_2
import androidx.lifecycle.z_2

class ActionBarCompat {
  var shown = false

  fun show() {
    shown = true
  }
}

open class BaseActivity : Activity() {
  val lifecycle = z_2()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.d = p_2.CREATED
  }

  override fun onStart() {
    super.onStart()
    lifecycle.d = p_2.STARTED
  }

  override fun onResume() {
    super.onResume()
    lifecycle.d = p_2.RESUMED
  }

  override fun onPause() {
    lifecycle.d = p_2.STARTED
    super.onPause()
  }

  override fun onStop() {
    lifecycle.d = p_2.CREATED
    super.onStop()
  }

  override fun onDestroy() {
    lifecycle.d = p_2.DESTROYED
    super.onDestroy()
  }
}
