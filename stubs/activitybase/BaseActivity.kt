// Stand-in for AndroidX's activity with a lifecycle, and for its support action bar.
package activitybase

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.*
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ActionBarCompat {
  var shown = false

  fun show() {
    shown = true
  }
}

open class BaseActivity : Activity(), LifecycleOwner {
  /**
   * Always null in this stub, unlike AndroidX AppCompatActivity, which returns the action bar its
   * theme provides.
   */
  val supportActionBar: ActionBarCompat? = null
  private val registry = LifecycleRegistry(this)
  override val lifecycle: Lifecycle get() = registry

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    registry.currentState = CREATED
  }

  override fun onStart() {
    super.onStart()
    registry.currentState = STARTED
  }

  override fun onResume() {
    super.onResume()
    registry.currentState = RESUMED
  }

  override fun onPause() {
    registry.currentState = STARTED
    super.onPause()
  }

  override fun onStop() {
    registry.currentState = CREATED
    super.onStop()
  }

  override fun onDestroy() {
    registry.currentState = DESTROYED
    super.onDestroy()
  }
}
