#!/bin/sh
# Hands the Android libraries to Maven and aapt.
#   sh android-deps.sh        fetches every AAR and jar below (versions pinned, no transitive resolution),
#                             puts each AAR's classes.jar (and libs/*.jar) as a jar of its own into the file
#                             repository .android-deps/repo under two aggregate POMs (main, test), keeps each
#                             AAR's res folder for aapt and writes .mvn/maven.config with their version.
#   sh android-deps.sh build  (run by Maven in generate-sources) copies the sources that are built into
#                             target/built-src (all of src/main/java less sources-not-built.txt), makes R with
#                             Debian's aapt and tells Robolectric where the manifest and resources are.
set -e
cd "$(dirname "$0")"
D=.android-deps
SUM=$(cksum android-deps.sh | cut -d' ' -f1)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MAIN="
androidx.activity:activity:1.13.0:aar
androidx.activity:activity-compose:1.13.0:aar
androidx.activity:activity-ktx:1.13.0:aar
androidx.annotation:annotation-experimental:1.5.0:aar
androidx.annotation:annotation-jvm:1.10.0:jar
androidx.arch.core:core-common:2.2.0:jar
androidx.arch.core:core-runtime:2.2.0:aar
androidx.autofill:autofill:1.0.0:aar
androidx.collection:collection-jvm:1.6.0:jar
androidx.collection:collection-ktx:1.6.0:jar
androidx.compose.animation:animation-android:1.12.1:aar
androidx.compose.animation:animation-core-android:1.12.1:aar
androidx.compose.foundation:foundation-android:1.12.1:aar
androidx.compose.foundation:foundation-layout-android:1.12.1:aar
androidx.compose.material:material-icons-core-android:1.7.8:aar
androidx.compose.material:material-icons-extended-android:1.7.8:aar
androidx.compose.material:material-ripple-android:1.8.1:aar
androidx.compose.material3:material3-android:1.4.0:aar
androidx.compose.runtime:runtime-android:1.12.1:aar
androidx.compose.runtime:runtime-annotation-android:1.12.1:aar
androidx.compose.runtime:runtime-annotation-jvm:1.12.1:jar
androidx.compose.runtime:runtime-retain-android:1.12.1:aar
androidx.compose.runtime:runtime-saveable-android:1.12.1:aar
androidx.compose.ui:ui-android:1.12.1:aar
androidx.compose.ui:ui-geometry-android:1.12.1:aar
androidx.compose.ui:ui-graphics-android:1.12.1:aar
androidx.compose.ui:ui-text-android:1.12.1:aar
androidx.compose.ui:ui-unit-android:1.12.1:aar
androidx.compose.ui:ui-util-android:1.12.1:aar
androidx.concurrent:concurrent-futures:1.2.0:jar
androidx.concurrent:concurrent-futures-ktx:1.2.0:jar
androidx.core:core:1.19.0:aar
androidx.core:core-ktx:1.19.0:aar
androidx.core:core-remoteviews:1.1.0:aar
androidx.core:core-viewtree:1.0.0:aar
androidx.customview:customview:1.0.0:aar
androidx.customview:customview-poolingcontainer:1.0.0:aar
androidx.databinding:viewbinding:9.4.0:aar
androidx.datastore:datastore-android:1.3.0:aar
androidx.datastore:datastore-core-android:1.3.0:aar
androidx.datastore:datastore-core-jvm:1.3.0:jar
androidx.datastore:datastore-core-okio-jvm:1.3.0:jar
androidx.datastore:datastore-preferences-android:1.3.0:aar
androidx.datastore:datastore-preferences-core-android:1.3.0:aar
androidx.datastore:datastore-preferences-core-jvm:1.3.0:jar
androidx.datastore:datastore-preferences-external-protobuf:1.3.0:jar
androidx.datastore:datastore-preferences-proto:1.3.0:jar
androidx.documentfile:documentfile:1.0.0:aar
androidx.emoji2:emoji2:1.4.0:aar
androidx.exifinterface:exifinterface:1.4.2:aar
androidx.fragment:fragment:1.5.4:aar
androidx.glance:glance:1.2.0:aar
androidx.glance:glance-appwidget:1.2.0:aar
androidx.glance:glance-appwidget-external-protobuf:1.2.0:jar
androidx.glance:glance-appwidget-proto:1.2.0:jar
androidx.graphics:graphics-path:1.0.1:aar
androidx.hilt:hilt-lifecycle-viewmodel:1.3.0:aar
androidx.hilt:hilt-lifecycle-viewmodel-compose:1.3.0:aar
androidx.hilt:hilt-navigation-compose:1.3.0:aar
androidx.interpolator:interpolator:1.0.0:aar
androidx.legacy:legacy-support-core-utils:1.0.0:aar
androidx.lifecycle:lifecycle-common-java8:2.11.1:jar
androidx.lifecycle:lifecycle-common-jvm:2.11.1:jar
androidx.lifecycle:lifecycle-livedata:2.11.1:aar
androidx.lifecycle:lifecycle-livedata-core:2.11.1:aar
androidx.lifecycle:lifecycle-livedata-core-ktx:2.11.1:aar
androidx.lifecycle:lifecycle-process:2.11.1:aar
androidx.lifecycle:lifecycle-runtime-android:2.11.1:aar
androidx.lifecycle:lifecycle-runtime-compose-android:2.11.1:aar
androidx.lifecycle:lifecycle-runtime-ktx-android:2.11.1:aar
androidx.lifecycle:lifecycle-service:2.11.1:aar
androidx.lifecycle:lifecycle-viewmodel-android:2.11.1:aar
androidx.lifecycle:lifecycle-viewmodel-compose-android:2.11.1:aar
androidx.lifecycle:lifecycle-viewmodel-ktx:2.11.1:aar
androidx.lifecycle:lifecycle-viewmodel-savedstate-android:2.11.1:aar
androidx.loader:loader:1.0.0:aar
androidx.localbroadcastmanager:localbroadcastmanager:1.0.0:aar
androidx.navigation:navigation-common-android:2.10.0:aar
androidx.navigation:navigation-compose-android:2.10.0:aar
androidx.navigation:navigation-runtime-android:2.10.0:aar
androidx.navigationevent:navigationevent-android:1.1.2:aar
androidx.navigationevent:navigationevent-compose-android:1.1.2:aar
androidx.print:print:1.0.0:aar
androidx.profileinstaller:profileinstaller:1.4.0:aar
androidx.room:room-common-jvm:2.8.5:jar
androidx.room:room-ktx:2.8.5:aar
androidx.room:room-runtime-android:2.8.5:aar
androidx.savedstate:savedstate-android:1.5.0:aar
androidx.savedstate:savedstate-compose-android:1.5.0:aar
androidx.savedstate:savedstate-ktx:1.5.0:aar
androidx.sqlite:sqlite-android:2.6.2:aar
androidx.sqlite:sqlite-framework-android:2.6.2:aar
androidx.startup:startup-runtime:1.2.0:aar
androidx.tracing:tracing-android:2.0.1:aar
androidx.tracing:tracing-ktx:2.0.1:aar
androidx.versionedparcelable:versionedparcelable:1.1.1:aar
androidx.viewpager:viewpager:1.0.0:aar
androidx.window:window:1.5.0:aar
androidx.window:window-core-jvm:1.5.0:jar
androidx.work:work-runtime:2.12.0:aar
androidx.work:work-runtime-ktx:2.12.0:aar
com.google.accompanist:accompanist-drawablepainter:0.37.3:aar
com.google.android.datatransport:transport-api:5.0.0:aar
com.google.android.datatransport:transport-backend-cct:5.0.0:aar
com.google.android.datatransport:transport-runtime:5.0.0:aar
com.google.android.gms:play-services-base:18.9.0:aar
com.google.android.gms:play-services-basement:18.9.0:aar
com.google.android.gms:play-services-cloud-messaging:17.4.0:aar
com.google.android.gms:play-services-location:21.4.0:aar
com.google.android.gms:play-services-maps:20.1.0:aar
com.google.android.gms:play-services-stats:17.0.2:aar
com.google.android.gms:play-services-tasks:18.4.0:aar
com.google.android.gms:play-services-wearable:20.0.1:aar
com.google.code.findbugs:jsr305:3.0.2:jar
com.google.code.gson:gson:2.8.9:jar
com.google.dagger:dagger:2.61:jar
com.google.dagger:hilt-android:2.61:aar
com.google.dagger:hilt-core:2.61:jar
com.google.errorprone:error_prone_annotations:2.26.0:jar
com.google.firebase:firebase-annotations:18.0.0:jar
com.google.firebase:firebase-common:23.0.0:aar
com.google.firebase:firebase-components:20.0.0:aar
com.google.firebase:firebase-datatransport:21.0.0:aar
com.google.firebase:firebase-encoders:18.0.0:jar
com.google.firebase:firebase-encoders-json:19.0.0:aar
com.google.firebase:firebase-encoders-proto:17.0.0:jar
com.google.firebase:firebase-iid-interop:17.1.0:aar
com.google.firebase:firebase-installations:20.0.0:aar
com.google.firebase:firebase-installations-interop:18.0.0:aar
com.google.firebase:firebase-measurement-connector:19.0.0:aar
com.google.firebase:firebase-messaging:26.0.1:aar
com.google.guava:listenablefuture:1.0:jar
com.google.maps.android:maps-compose:8.6.0:aar
com.jakewharton.timber:timber:5.0.1:aar
com.google.maps.android:maps-ktx:6.4.1:aar
com.jakewharton.retrofit:retrofit2-kotlinx-serialization-converter:1.0.0:jar
com.microsoft.signalr:signalr:9.0.3:jar
com.squareup.okhttp3:okhttp:4.12.0:jar
com.squareup.okio:okio-jvm:3.17.0:jar
com.squareup.retrofit2:retrofit:3.0.0:jar
io.coil-kt.coil3:coil-android:3.6.3:aar
io.coil-kt.coil3:coil-compose-android:3.6.3:aar
io.coil-kt.coil3:coil-compose-core-android:3.6.3:aar
io.coil-kt.coil3:coil-core-android:3.6.3:aar
io.coil-kt.coil3:coil-network-core-android:3.6.3:aar
io.coil-kt.coil3:coil-network-okhttp-android:3.6.3:aar
io.reactivex.rxjava3:rxjava:3.1.12:jar
jakarta.inject:jakarta.inject-api:2.0.1:jar
javax.inject:javax.inject:1:jar
org.jetbrains:annotations:23.0.0:jar
org.jetbrains.kotlin:kotlin-stdlib:2.4.21:jar
org.jetbrains.kotlin:kotlin-stdlib-jdk7:2.4.21:jar
org.jetbrains.kotlin:kotlin-stdlib-jdk8:2.4.21:jar
org.jetbrains.kotlinx:atomicfu-jvm:0.28.0:jar
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.11.0:jar
org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.11.0:jar
org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.11.0:jar
org.jetbrains.kotlinx:kotlinx-serialization-core-jvm:1.9.0:jar
org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.9.0:jar
org.jetbrains.kotlinx:kotlinx-serialization-protobuf-jvm:1.9.0:jar
org.jspecify:jspecify:1.0.0:jar
org.reactivestreams:reactive-streams:1.0.4:jar
org.slf4j:slf4j-api:1.7.25:jar
"
TEST="
androidx.asynclayoutinflater:asynclayoutinflater:1.0.0:aar
androidx.compose.ui:ui-test-android:1.12.1:aar
androidx.compose.ui:ui-test-junit4-android:1.12.1:aar
androidx.compose.ui:ui-test-manifest:1.12.1:aar
androidx.coordinatorlayout:coordinatorlayout:1.0.0:aar
androidx.cursoradapter:cursoradapter:1.0.0:aar
androidx.drawerlayout:drawerlayout:1.0.0:aar
androidx.dynamicanimation:dynamicanimation:1.0.0:aar
androidx.glance:glance-appwidget-testing:1.2.0:aar
androidx.glance:glance-testing:1.2.0:aar
androidx.legacy:legacy-support-core-ui:1.0.0:aar
androidx.slidingpanelayout:slidingpanelayout:1.0.0:aar
androidx.swiperefreshlayout:swiperefreshlayout:1.0.0:aar
androidx.test:annotation:1.0.1:aar
androidx.test:core:1.7.0:aar
androidx.test:monitor:1.8.0:aar
androidx.test:runner:1.5.0:aar
androidx.test.espresso:espresso-core:3.5.0:aar
androidx.test.espresso:espresso-idling-resource:3.5.0:aar
androidx.test.ext:junit:1.3.0:aar
androidx.test.services:storage:1.6.0:aar
androidx.transition:transition:1.6.0:aar
androidx.work:work-testing:2.12.0:aar
com.squareup:javawriter:2.1.1:jar
junit:junit:4.13.2:jar
org.hamcrest:hamcrest-core:1.3:jar
org.hamcrest:hamcrest-integration:1.3:jar
org.hamcrest:hamcrest-library:1.3:jar
org.jetbrains.kotlin:kotlin-parcelize-runtime:2.4.21:jar
org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm:1.11.0:jar
"

if [ "$1" = build ]; then
  rm -rf target/built-src target/generated-sources/r && mkdir -p target/built-src target/generated-sources/r
  (cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | sort > target/all-sources.txt
  grep -v '^#' sources-not-built.txt | sed 's|^src/main/java/||' | sort > target/not-built.txt
  comm -23 target/all-sources.txt target/not-built.txt > target/built-sources.txt
  tar -C src/main/java -cf - -T "$PWD/target/built-sources.txt" | tar -C target/built-src -xf -
  # The tests' manifest: the app's, plus the ComponentActivity that Compose's test rule launches
  # (ActivityScenario starts it with a launcher intent). The resource package, which only the tests
  # read, carries this manifest.
  mkdir -p target/test-manifest
  sed 's|</application>|<activity android:name="androidx.activity.ComponentActivity" android:exported="true"><intent-filter><action android:name="android.intent.action.MAIN"/><category android:name="android.intent.category.LAUNCHER"/></intent-filter></activity></application>|' \
    src/main/AndroidManifest.xml > target/test-manifest/AndroidManifest.xml
  aapt package -f -m --auto-add-overlay -M target/test-manifest/AndroidManifest.xml -S src/main/res $(cat $D/aapt-res) \
    --extra-packages "$(cat $D/aapt-packages)" -I $FRAMEWORK -J target/generated-sources/r -F target/resources.ap_
  mkdir -p target/test-classes/com/android/tools
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/target/test-manifest/AndroidManifest.xml" \
    "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
  exit 0
fi

[ -f $D/done-$SUM ] && exit 0
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { apt-get update -q && apt-get install -y -q aapt android-framework-res; }
rm -rf $D/fetch && mkdir -p $D/fetch $D/x $D/repo/local/android
pom() { # groupId artifactId version dependencies
  printf '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><packaging>%s</packaging><dependencies>%s</dependencies></project>\n' "$1" "$2" "$3" "$5" "$4"
}
deps() { # scope coordinates...
  scope=$1; shift
  for c in "$@"; do
    echo "$c" | awk -F: -v s="$scope" '{printf "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type><scope>%s</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>", $1, $2, $3, $4, s}'
  done
}
pom fetch fetch 1 "$(deps compile $MAIN)$(deps test $TEST)" pom > $D/fetch/pom.xml
mvn -B -q -f $D/fetch/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -Dmdep.prependGroupId=true -DincludeScope=compile -DoutputDirectory=dl/main
mvn -B -q -f $D/fetch/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -Dmdep.prependGroupId=true -DincludeScope=test -DoutputDirectory=dl/test
: > $D/aapt-res.new; : > $D/aapt-packages.txt
publish() { # scope file...
  scope=$1; shift; list=""
  for f in "$@"; do
    n=$(basename "$f"); n=${n%.*}
    [ $scope = test ] && [ -f $D/fetch/dl/main/$(basename "$f") ] && continue
    jars="$f"
    if [ "${f##*.}" = aar ]; then
      x=$D/x/$n; mkdir -p $x; (cd $x && unzip -q -o "$OLDPWD/$f")
      jars=$(ls $x/classes.jar $x/libs/*.jar 2>/dev/null || true)
      if [ $scope = main ] && [ -s $x/R.txt ]; then
        sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -n 1 >> $D/aapt-packages.txt
        if [ -d $x/res ]; then
          find $x/res -maxdepth 1 -type d -name '*-v[3-9][0-9]*' -exec rm -rf {} +
          find $x/res -name '*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' -e 's|<attr name="android:lStar"/>||g' {} +
          echo "-S $x/res" >> $D/aapt-res.new
        fi
      fi
    fi
    i=0
    for j in $jars; do
      a=$n${i#0}; i=$((i + 1)); v=$SUM; dir=$D/repo/local/android/$a/$v
      mkdir -p $dir && cp "$j" $dir/$a-$v.jar && pom local.android $a $v "" jar > $dir/$a-$v.pom
      list="$list local.android:$a:$v:jar"
    done
  done
  dir=$D/repo/local/android/deps-$scope/$SUM; mkdir -p $dir
  pom local.android deps-$scope $SUM "$(deps compile $list)" pom > $dir/deps-$scope-$SUM.pom
}
publish main $D/fetch/dl/main/*
publish test $D/fetch/dl/test/*
sort -u $D/aapt-packages.txt | paste -sd: > $D/aapt-packages
mv $D/aapt-res.new $D/aapt-res
mkdir -p .mvn && echo "-Ddeps.version=$SUM" > .mvn/maven.config
touch $D/done-$SUM
