/*
 * Wraps a list of Translator instances so they can be passed around together.
 */
package app.translators

import types.impl.Translator

class TranslatorHolder(val translators: List<Translator>)
