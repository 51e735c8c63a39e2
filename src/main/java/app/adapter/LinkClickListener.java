/*
 * Receives the user id behind a tapped name link in chat text.
 */
package app.adapter;

public interface LinkClickListener {
    void onLinkClick(String userId);
}
