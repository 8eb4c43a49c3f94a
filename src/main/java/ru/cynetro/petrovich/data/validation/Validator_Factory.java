/*
 * Supplies Validator objects for dependency injection: create returns one shared factory, and each
 * get or newInstance call builds a fresh Validator.
 */
package ru.cynetro.petrovich.data.validation;

import javax.inject.Provider;

public final class Validator_Factory implements Provider<Validator> {
  private static final Validator_Factory INSTANCE = new Validator_Factory();

  public static Validator_Factory create() {
    return INSTANCE;
  }

  public static Validator newInstance() {
    return new Validator();
  }

  @Override
  public Validator get() {
    return newInstance();
  }
}
