/*
 * Lists four kinds of user display; no behavior is attached here.
 */
package app.dialog;

public enum ShowType {
	ShowUser,
	ShowTelrorio,
	ShowSofaUser,
	ShowGuardUser,
}
