package de.vw.exam.shared.ws1.anyeditor;

/**
 * An object that another user holds locked.
 */
public class LockedObjectTO {
}
