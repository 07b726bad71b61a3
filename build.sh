#!/bin/sh
set -e
C=node_modules/@capacitor/android/capacitor/src/main
[ -d node_modules ] || npm ci
[ -d build/lib ] || { mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=build
    java -jar build/ivy-2.5.2.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -types jar aar bundle; }
S="-S src/main/res -S $C/res" P=com.getcapacitor.android CP='build/lib/*'
for a in build/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true
    [ -d $d/res ] && S="$S -S $d/res"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    CP=$CP:$d/classes.jar:$d/libs/*
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
    -I build/lib/android-all-*.jar -F build/app.ap_ -J build --custom-package com.getcapacitor.android --extra-packages $P
javac -d build/classes -cp "$CP" $(find src $C/java build -name '*.java')
java -cp "$CP:build/classes:src/test/resources" org.junit.runner.JUnitCore com.ralnolia.app.MainActivityTest
