/*
 * Direct-message screen: it inflates its view binding and keeps it in the public binding field, so
 * click listeners given this activity can reach its views. It then wires the send and back
 * buttons.
 */
package com.syrito.unssenwhatsappstatus.DirectMessageWhatsApp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clicks.ActivityClickListener
import clicks.BackButtonListener
import databinding.DirectMessageBinding

/**
 * Sends a WhatsApp message to a number that need not be a contact: country code, number and message make a
 * WhatsApp link.
 */
class DirectMessageSendMainActivity : AppCompatActivity() {
    @JvmField
    var binding: DirectMessageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = DirectMessageBinding.inflate(layoutInflater)
        binding = views
        setContentView(views.root)
        views.sendButton.setOnClickListener(ActivityClickListener(this, 1))
        views.backButton.setOnClickListener(BackButtonListener(this, 1))
    }
}
