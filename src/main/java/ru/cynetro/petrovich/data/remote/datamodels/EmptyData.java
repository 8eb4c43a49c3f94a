package ru.cynetro.petrovich.data.remote.datamodels;

/**
 * Used as fake returning data to deal with strictly defined type parameter for generic calls
 */
public class EmptyData {

}
