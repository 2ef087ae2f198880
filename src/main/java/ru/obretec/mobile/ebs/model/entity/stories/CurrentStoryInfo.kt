/*
 * Identifies a story page by section, story and page index; toString joins them as "1:2:0".
 */
package ru.obretec.mobile.ebs.model.entity.stories

/** Данные о текущем сторис */
data class CurrentStoryInfo(val sectionIndex: Int, val storyIndex: Int, val pageIndex: Int) {

    override fun toString(): String {
        return "$sectionIndex:$storyIndex:$pageIndex"
    }
}
