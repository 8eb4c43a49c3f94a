package Tl

/** The estimate screen's helper, handed to its view model (which calls none of its members). */
class EstimateHelper
