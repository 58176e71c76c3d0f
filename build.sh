# Builds the app and runs its test, which starts MainActivity under Robolectric.
npm i
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -types jar aar bundle
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p build/aar build/gen build/classes build/test/com/android/tools
aapt2 compile --dir $C/res -o build/cap.zip
aapt2 compile --dir src/main/res -o build/app.zip
P=
for a in build/lib/*.aar; do
  d=build/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
ALL=build/lib/android-all-14-robolectric-10818077.jar
aapt2 link -I $ALL --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets build/*.zip build/aar/*.zip -o build/app.apk --java build/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$(echo build/lib/*.jar build/aar/*/classes.jar | tr ' ' :)
javac -nowarn -d build/classes -cp $CP $(find src/main/java $C/java build/gen -name '*.java')
echo "android_resource_apk=$PWD/build/app.apk" > build/test/com/android/tools/test_config.properties
javac -d build/test -cp $CP:build/classes $(find src/test/java -name '*.java')
java -cp $CP:build/classes:build/test org.junit.runner.JUnitCore net.valbevan.citadels.MainActivityTest
