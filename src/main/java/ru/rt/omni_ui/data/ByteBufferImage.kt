/*
 * Mutable pair of an image name and its bytes in a ByteBuffer.
 */
package ru.rt.omni_ui.data

import java.nio.ByteBuffer

data class ByteBufferImage(var name: String, var file: ByteBuffer)
