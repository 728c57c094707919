/*
 * Declares an empty class with no fields or methods.
 */
package pl.priveren.ts.menu;

public class MenuSet {}
