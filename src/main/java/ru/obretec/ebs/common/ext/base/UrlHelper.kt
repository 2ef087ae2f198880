package ru.obretec.ebs.common.ext.base

import kotlin.text.Regex

object UrlHelper {
  fun stripQuery(url: String): String {
    return url.split("?").first()
  }

  // Убирает значения параметров, оставляя их имена
  fun maskQueryValues(url: String): String = try {
    // "a=1&b=2" becomes "a=&b=". The match stops at the first & or at the end.
    url.replace(Regex("=[^&]*(&|$)"), "=$1")
  } catch (e: RuntimeException) {
    stripQuery(url)
  }
}
