/*
 * Shows the end of registration with a greeting for the given first name. It then routes either
 * into the main container or to sign-in, depending on the type extra. It finishes itself in both
 * cases and on close.
 */
package com.taldaro.olb.account.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.fenvezo.wrapper.EventBus
import com.taldaro.olb.ContainerActivity
import com.taldaro.olb.Navigator
import events.AuthEvent
import oxford.learners.bookshelf.R
import util.UserNameFormatter

class RegisterCompleteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_complete)

        val type = intent.getIntExtra("type", TYPE_SIGN_IN)
        val firstName = intent.getStringExtra("firstName")

        // Only TYPE_SIGN_IN, which is also the default when the extra is missing, selects the
        // sign-in message; any other value, such as 2 or 5, selects the continue message.
        val msgRes =
            if (type == TYPE_SIGN_IN) R.string.register_complete_sign_in
            else R.string.register_complete_continue

        findViewById<AppCompatTextView>(R.id.complete_message)!!
            .text = getString(msgRes, UserNameFormatter.format(firstName))

        findViewById<View>(R.id.complete_button)!!
            .setOnClickListener { onPrimaryClick(type, it) }

        findViewById<View>(R.id.close_button)!!
            .setOnClickListener(::onCloseClick)
    }

    private fun onPrimaryClick(type: Int, v: View) {
        // Only TYPE_CONTINUE opens the container and posts the login success event; every other
        // type opens sign-in.
        if (type == TYPE_CONTINUE) {
            startActivity(Intent(this, ContainerActivity::class.java))
            EventBus.post(AuthEvent.LoginSuccessEvent())
        } else {
            Navigator.openSignin(this)
        }
        finish()
    }

    private fun onCloseClick(v: View) { finish() }

    companion object {
        const val TYPE_SIGN_IN = 1
        const val TYPE_CONTINUE = 2
    }
}
