package dispatch

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat activity under BaseActivity, which injects itself through AndroidInjection from
 * the application's injector.
 */
abstract class InjectingActivity : AppCompatActivity()
