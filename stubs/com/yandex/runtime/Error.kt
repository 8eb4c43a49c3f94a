// Stand-in for the Yandex MapKit runtime (not served here): the error type of its callbacks.
package com.yandex.runtime

interface Error
