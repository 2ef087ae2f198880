/*
 * Defines a Cicerone navigation command that carries no data.
 */
package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.Command

class StartWlCheckCommand : Command
