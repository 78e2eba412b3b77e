/*
 * Holds the remember-login choice as an int; LoginForm.submit sets it to 1 or 0.
 */
package game;

public class LoginOptions {
    public static int rememberChoice;
}
