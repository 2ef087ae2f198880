/*
 * Width and height in pixels used to size story placeholders.
 */
package ru.obretec.mobile.ebs.ui.main

class StoriesScreenParams(
  val width: Int,
  val height: Int
)
