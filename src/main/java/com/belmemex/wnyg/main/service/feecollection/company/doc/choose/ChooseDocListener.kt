package com.belmemex.wnyg.main.service.feecollection.company.doc.choose

/** Told of the voice and the file a [ChooseDocFragment] holds: at most one of each, by its local path. */
interface ChooseDocListener {
    fun onVoiceAdded(filePath: String)
    fun onVoiceRemoved()
    fun onFileAdded(filePath: String)
    fun onFileRemoved()
}
