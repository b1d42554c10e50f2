/*
 * Declares no members of its own and only extends m_2.
 */
package app.ui.actions;

import Oc.m_2;

public interface ActionSource extends m_2 {}
