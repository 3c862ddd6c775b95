/*
 * Annotation processor that gathers classes marked with ServiceProvider during the normal rounds
 * and, in the final round, writes one file per service name into the app module's
 * src/main/resources/META-INF/services, with one implementation class name per line. Each class
 * must declare getVersion and a public no-argument constructor, or processing stops. The compiler
 * calls init before any round, which sets the Messager the helpers report through, and mCustomMap
 * carries the names from the collecting rounds to the writing round. Most methods first call
 * PatchProxy.proxy with changeQuickRedirect and a numeric id, and when the result is marked
 * supported they return it instead of running their body.
 */
package service.registry;

import annotation.ServiceProvider;

import com.velveria.oc.m01.util.CustomMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

public class ServiceRegistryProcessor extends AbstractProcessor {

    /**
     * Passed to every PatchProxy.proxy call in the class. When that call reports the result as
     * supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * init fills all four of these from the ProcessingEnvironment, so they are null until the
     * compiler has called it.
     */
    private Filer mFiler;
    private Messager mMessager;
    private Types mTypeUtils;
    private Elements mElementUtils;
    /**
     * key : interfaceName
     * value : implementName
     */
    private CustomMap<String, String> mCustomMap;

    // META-INF/services directory, relative to the app module
    private final static String servicesPath = File.separator + "src" + File.separator + "main" + File.separator
            + "resources" + File.separator + "META-INF" + File.separator +"services" + File.separator;


    /**
     * Checks only the members declared directly in the class, because getEnclosedElements does not
     * list inherited methods. getVersion is matched by simple name alone, whatever its parameters
     * or return type.
     */
    private boolean isValidService(TypeElement element) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{element}, this, changeQuickRedirect, false, 5000006, new Class[]{TypeElement.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean hasImplementGetVersionMethod = false;
        boolean hasNonParameterConstructor = false;
        for (Element innerElement : element.getEnclosedElements()) {
            if (innerElement instanceof ExecutableElement) {
                ExecutableElement executableElement = (ExecutableElement) innerElement;
                if ("getVersion".contentEquals(executableElement.getSimpleName())) {
                    hasImplementGetVersionMethod = true;
                }
                // The constructor must take zero parameters and carry the PUBLIC modifier.
                // Private, protected or package-private no-argument constructors leave the flag
                // false.
                if ("<init>".contentEquals(executableElement.getSimpleName())
                        && executableElement.getParameters().size() == 0) {
                    for (Modifier modifier : executableElement.getModifiers()) {
                        if (Modifier.PUBLIC.name().equals(modifier.name())) {
                            hasNonParameterConstructor = true;
                            break;
                        }
                    }

                }
            }
        }
        // Both checks report on their own, so a class failing both gets two ERROR messages. Either
        // one makes the compilation fail.
        if (!hasImplementGetVersionMethod) {
            printError(mMessager, element.getSimpleName() + " not implement method 'getVersion()' ");
        }

        if (!hasNonParameterConstructor) {
            printError(mMessager, element.getSimpleName() + " hasn't non parameters constructor or "
                    + "access is non public");
        }
        return hasImplementGetVersionMethod && hasNonParameterConstructor;
    }

    /**
     * Finds the ServiceProvider mirror by comparing the class's binary name with the mirror type's
     * text, which match for this top-level annotation. It then returns the explicitly given
     * value() as a string, or null when no matching mirror or value entry exists.
     */
    private String getServiceName(Element annotatedElement) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{annotatedElement}, this, changeQuickRedirect, false, 5000007, new Class[]{Element.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // get service name
        List<? extends AnnotationMirror> annotationMirrors = annotatedElement.getAnnotationMirrors();
        for (AnnotationMirror annotationMirror : annotationMirrors) {
            if (ServiceProvider.class.getName().equals(annotationMirror.getAnnotationType().toString())) {
                Map<? extends ExecutableElement, ? extends AnnotationValue> elementValues = annotationMirror.getElementValues();
                for (ExecutableElement key : elementValues.keySet()) {
                    if (Objects.equals(key.getSimpleName().toString(), "value")) {
                        AnnotationValue annotationValue = elementValues.get(key);
                        return annotationValue.getValue().toString();
                    }
                }
            }
        }
        return null;
    }

    // Returns the app module directory for the given working directory, or "" if none is found
    private String resolveAppPath(String currentPath) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{currentPath}, this, changeQuickRedirect, false, 5000005, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A null or empty path fails immediately rather than resolving to the working directory.
        if (currentPath == null || currentPath.length() == 0) {
            throw new IllegalArgumentException("currentPath is empty");
        }

        // Splits on "/" only. For "/" the split drops all the trailing empty pieces and yields an
        // empty array, which makes the next check throw.
        String[] strings = currentPath.split("/");
        if (strings.length == 0) {
            throw new IllegalArgumentException("currentPath is a invalid path");
        }

        // Given "/w/proj/app", the path is returned unchanged. Given "/w/proj", it returns
        // "/w/proj/app" if that directory exists, and "" otherwise.
        String end = strings[strings.length - 1];
        if ("app".equals(end)) {
            return currentPath;
        } else {
            File appFile = new File(currentPath + File.separator + "app");
            return appFile.exists() ? appFile.getAbsolutePath() : "";
        }
    }

    private void printNote(Messager messager, String msg) {
        if (PatchProxy.proxy(new Object[]{messager, msg}, this, changeQuickRedirect, false, 5000008, new Class[]{Messager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // NOTE messages are informational and do not affect the build outcome.
        messager.printMessage(Diagnostic.Kind.NOTE, msg);
    }

    private void printError(Messager messager, String msg) {
        if (PatchProxy.proxy(new Object[]{messager, msg}, this, changeQuickRedirect, false, 5000009, new Class[]{Messager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An ERROR message makes the compilation fail once processing ends.
        messager.printMessage(Diagnostic.Kind.ERROR, msg);
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000003, new Class[0], Set.class);
        if (patchProxyResult.isSupported) {
            return (Set) patchProxyResult.result;
        }
        Set<String> annotations = new HashSet<>();
        // Registers ServiceProvider by its canonical name, so it is the only annotation this
        // processor claims. A new set is built on every call.
        annotations.add(ServiceProvider.class.getCanonicalName());
        return annotations;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Declares Java 8 support. Compilers running at a newer source level may warn that this
        // processor supports an older version.
        return SourceVersion.RELEASE_8;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        if (PatchProxy.proxy(new Object[]{processingEnv}, this, changeQuickRedirect, false, 5000002, new Class[]{ProcessingEnvironment.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.init must run first: AbstractProcessor stores the environment there and rejects a
        // second initialization.
        super.init(processingEnv);
        mFiler = processingEnv.getFiler();
        mMessager = processingEnv.getMessager();
        mTypeUtils = processingEnv.getTypeUtils();
        mElementUtils = processingEnv.getElementUtils();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{annotations, roundEnv}, this, changeQuickRedirect, false, 5000004, new Class[]{Set.class, RoundEnvironment.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // 非 process over 添加到 mCustomMap 中
        if (!roundEnv.processingOver()) {
            // 查找 注解
            Set<? extends Element> elementsAnnotatedWith = roundEnv.getElementsAnnotatedWith(ServiceProvider.class);
            // The cast to TypeElement relies on the annotation's TYPE target, which limits it to
            // classes, interfaces, enums and annotation types.
            for (Element element : elementsAnnotatedWith) {
                //转换成typeElement
                TypeElement typeElement = (TypeElement) element;

                // get service name
                String serviceName = getServiceName(typeElement);

                // check is valid service ?
                if (!isValidService(typeElement)) {
                    // Reached only after isValidService has printed the specific errors. The
                    // exception then stops the processor during this round.
                    throw new IllegalStateException(typeElement.getSimpleName() + " not implement Iversion or hasn't non parameters constructor");
                }

                // Created lazily on the first annotated class, so it stays null when no class is
                // found, and the final-round check treats that as nothing to write.
                if (mCustomMap == null) {
                    mCustomMap = new CustomMap<>();
                }
                // Stores the qualified class name under its service name. The writing round reads
                // each service's entries back as a list, so several implementations of one service
                // end up in the same file.
                mCustomMap.putSimple(serviceName, String.valueOf(typeElement.getQualifiedName()));
            }
        } else {
            // 在 process over 的时候 写入到文件中
            printNote(mMessager, "mCustomMap = " + mCustomMap);
            // When nothing was collected, no file is touched and the round still claims the
            // annotation.
            if (mCustomMap == null || mCustomMap.size() == 0) {
                return true;
            }


            Set<String> services = mCustomMap.keySet();
            for (String serviceName : services) {
                // new File("") resolves against the compiler process's working directory, so the
                // output location depends on where the build was launched.
                String utilAbsolutePath = new File("").getAbsolutePath();
                printNote(mMessager, "absolutePath = " + utilAbsolutePath);
                String appPath = resolveAppPath(utilAbsolutePath);
                // An empty result ends the whole final round, so no service file is written at
                // all, not just this one.
                if ("".equals(appPath)) {
                    return true;
                }

                // For example, appPath "/w/proj/app" and service "com.x.IFoo" give the directory
                // "/w/proj/app/src/main/resources/META-INF/services/" and the file "com.x.IFoo"
                // inside it.
                String outFilePath = appPath + servicesPath;

                File outFileDir = new File(outFilePath);
                if (!outFileDir.exists()) {
                    // mkdirs also creates any missing parent directories.
                    outFileDir.mkdirs();
                }

                //create out file
                File outFile = new File(outFilePath + serviceName);
                // A failed creation is only noted; the writer below then fails and reports an
                // error, which fails the build.
                if (!outFile.exists()) {
                    try {
                        outFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        printNote(mMessager, "createFile " + outFile.getAbsolutePath() +
                                " exception = " + e.getMessage());
                    }
                }
                //write to file
                FileWriter fileWriter = null;
                try {
                    // Without append mode, the FileWriter truncates the file, so each build
                    // replaces the file's contents with only the implementations collected in this
                    // compilation.
                    fileWriter = new FileWriter(outFile);
                    // 循环写到 outFile 中
                    List<String> servicesImpl = mCustomMap.get(serviceName);
                    for (String serviceImpl : servicesImpl) {
                        // Every entry ends with "\n", including the last one.
                        fileWriter.write(serviceImpl + "\n");
                    }
                    fileWriter.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    printError(mMessager, "flush() exception = " + e.getMessage());
                } finally {
                    // Closing in finally releases the file handle even when a write throws. A
                    // failure to close is only printed.
                    try {
                        if (fileWriter != null) {
                            fileWriter.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returning true claims ServiceProvider, so no later processor is asked to handle it.
        return true;
    }
}
