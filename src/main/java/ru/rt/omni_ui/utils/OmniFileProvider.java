/*
 * Subclasses the androidx FileProvider without adding or overriding anything.
 */
package ru.rt.omni_ui.utils;

import androidx.core.content.FileProvider;

public class OmniFileProvider extends FileProvider {
}
