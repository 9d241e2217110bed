// Stand-in for Hilt's Android ApplicationComponent (hilt-android is not served): the component
// that lives as long as the application, named in @InstallIn.
package dagger.hilt.android.components

import dagger.hilt.components.SingletonComponent

interface ApplicationComponent : SingletonComponent
