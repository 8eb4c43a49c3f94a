/*
 * Stand-in for robohorse's GPVersionChecker (see GPVersionChecker): how often the Play version
 * check runs.
 */
package com.robohorse.gpversionchecker.domain;

public enum CheckingStrategy {
    ALWAYS, ONE_PER_DAY
}
