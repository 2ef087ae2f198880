package ru.obretec.mobile.ebs.model.entity.main

/**
 * A section of stories, one page of the stories screen; [id] is the section id the page loads
 * its stories by.
 */
data class StoriesSection(val id: Int)
