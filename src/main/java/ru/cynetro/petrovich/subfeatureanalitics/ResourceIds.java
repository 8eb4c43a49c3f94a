/*
 * Holds the integer resource ids of two string resources under the nested class string.
 */
package ru.cynetro.petrovich.subfeatureanalitics;

public final class ResourceIds {
  private ResourceIds() {}

  public static final class string {
    public static final int file_provider_authorities = 2132017914;

    public static final int salt_part_two = 2132018510;

    private string() {}
  }
}
