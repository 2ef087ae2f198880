package ru.obretec.mobile.ebs.model.entity.partners

/**
 * Which partner list to load: DEFAULT, every partner office; SERVICE, the offices of one service.
 */
enum class TypePartners {
    DEFAULT,
    SERVICE,
}
