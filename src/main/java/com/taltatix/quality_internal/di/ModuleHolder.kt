package com.taltatix.quality_internal.di

import com.taltatix.quality_internal.feature.QualityInternalTaskViewModel
import com.taltatix.quality_internal.feature.content.TaskContentViewModel
import com.taltatix.quality_internal.feature.correct.CorrectViewModel
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditListViewModel
import com.taltatix.quality_internal.feature.correct.track.TrackViewModel
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailViewModel
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyViewModel
import com.taltatix.quality_internal.feature.task.TaskListViewModel
import m.b.c.e.e_2
import m.b.c.m.c_2

// Registers every view model of the feature as a factory definition.
val qualityInternalModule: m.b.c.i.a = m.b.d.a.b(false, false, { module: m.b.c.i.a ->
    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        // The constructor lambda ignores both of its arguments, so this view model is built with
        // no constructor parameters. If a view model gains dependencies, its lambda has to start
        // reading them from those arguments.
        m.b.c.e.a(scope, QualityInternalTaskViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> QualityInternalTaskViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            // The definition is handed on here only after c_2.g has received it, and every block
            // below keeps that same order.
            m.b.b.a.d.a.a(definition)
        }
    }

    // Every block repeats one pattern and changes only the class. A new view model for this
    // feature needs its own copy of the block, with its own options value built from the module.
    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, TaskListViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> TaskListViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }

    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, TaskContentViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> TaskContentViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }
    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, QualityInternalTaskDetailViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> QualityInternalTaskDetailViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }
    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, CorrectViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> CorrectViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }
    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, CorrectAuditListViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> CorrectAuditListViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }

    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, TrackViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> TrackViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }
    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, QualityInternalFormListViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> QualityInternalFormListViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }

    module.b().let { scope ->
        val options = m.b.c.i.a.e(module, false, false, 2, null)
        m.b.c.e.a(scope, QualityInternalFormApplyViewModel::class, null,
            { _: m.b.c.m.a, _: m.b.c.j.a -> QualityInternalFormApplyViewModel() },
            e_2.Factory, emptyList(), options, null, null, 384, null).let { definition ->
            c_2.g(scope, definition, false, 2, null)
            m.b.b.a.d.a.a(definition)
        }
    }
}, 3, null)
